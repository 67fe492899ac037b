/*
 * Keeps an Android Context handed in by storage subclasses.
 */
package com.privelio.agent.util.storage;

import android.content.Context;

public class BaseStorage {
    private Context context;

    public BaseStorage(Context context) {
        this.context = context;
    }
}
