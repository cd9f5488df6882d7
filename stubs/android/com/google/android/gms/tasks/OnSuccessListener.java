/* Stand-in for Play services' OnSuccessListener: receives a stand-in Task's result. */
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
