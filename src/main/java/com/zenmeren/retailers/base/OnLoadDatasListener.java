package com.zenmeren.retailers.base;

/**
 * Model → presenter callback for one request.
 */
public interface OnLoadDatasListener<T> {

    void onSuccess(T data);

    void onFailure(String msg);
}
