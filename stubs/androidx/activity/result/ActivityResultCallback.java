// Stands in for AndroidX's ActivityResultCallback: told the result of a launched request.
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
