// Stand-in for CircleDialog's TitleParams: the title options callers set.
package com.mylhyl.circledialog.params;

public class TitleParams {
    /** Draws a line under the title. */
    public boolean isShowBottomDivider;
}
