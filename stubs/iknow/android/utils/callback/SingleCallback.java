// Stand-in for iknow.android.utils.callback.SingleCallback (android-utils), which no registry serves.
// Java, so that Kotlin callers may override with nullable or non-null parameters.
package iknow.android.utils.callback;

public interface SingleCallback<T, V> {
    void onSingleCallback(T t, V v);
}
