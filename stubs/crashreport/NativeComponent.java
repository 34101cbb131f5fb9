/* Stand-in for Crashlytics' native crash-report component (its members are not called here). */
package crashreport;

public interface NativeComponent {
}
