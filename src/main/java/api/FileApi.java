package api;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** Downloads a file of the catalogue server, streamed. */
public interface FileApi {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    /** The one client, made on first use. */
    final class Holder {
        public static FileApi instance;
    }
}
