/*
 * Callback with two hooks that a dialog calls for its confirm and cancel choices.
 */
package com.soldatra.yyjia.callback;

public interface DialogClick2 {
    void dialogOk();

    void dialogCancel();
}
