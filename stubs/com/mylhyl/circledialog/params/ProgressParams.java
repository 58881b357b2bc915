// Stand-in for CircleDialog's ProgressParams: the progress options callers set.
package com.mylhyl.circledialog.params;

public class ProgressParams {
    /** 0 keeps the theme's colour. */
    public int progressColor;
}
