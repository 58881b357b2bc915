// Stand-in for CircleDialog's DialogParams: the dialog options callers set.
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** Back press closes the dialog. */
    public boolean cancelable = true;
}
