/*
 * Stand-in for android.support.v4.app.Fragment (old support library, 28.0.0). arouter-compiler's
 * RouteProcessor needs this type at compile time and arouter-api 1.5.2 tests fragment routes
 * against it at run time; it is an androidx Fragment here.
 */
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
