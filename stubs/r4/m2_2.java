/* Stand-in for the Google Mobile Ads SDK: the initialisation manager that App.onCreate drives, under the name it calls. */
package r4;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import s5.x00;

public class m2_2 {
    private static final m2_2 INSTANCE = new m2_2();

    /** Guards c, d and b. */
    public final Object a = new Object();
    /** Listeners waiting for the end of initialisation. */
    public final List<p4.b_2> b = new ArrayList<>();
    /** Initialisation has started. */
    public boolean c;
    /** Initialisation has finished. */
    public boolean d;
    /** Serialises initialisation. */
    public final Object e = new Object();
    /** The ads client, made by e(Context). */
    public Client f;
    /** The request configuration. */
    public final Object g = new Object();

    public static m2_2 b() {
        return INSTANCE;
    }

    /** The status once initialisation has finished. */
    public p4.a_2 a() {
        return new p4.a_2();
    }

    /** Makes the ads client. */
    public void e(Context context) {
        if (f == null) {
            f = new Client();
        }
    }

    /** Finishes initialisation on the calling thread and tells every waiting listener. */
    public void d(Context context) {
        List<p4.b_2> waiting;
        synchronized (a) {
            d = true;
            c = false;
            waiting = new ArrayList<>(b);
            b.clear();
        }
        for (p4.b_2 listener : waiting) {
            listener.a(a());
        }
    }

    /** The ads client: it takes the initialisation listener and the adapter creator. */
    public static class Client {
        public l2_2 listener;
        public x00 adapterCreator;

        public void H2(l2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        public void Z0(x00 adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }
    }
}
