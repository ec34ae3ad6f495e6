/*
 * Plain data holder for one row of a function list: a title, an icon number, flags for showing a
 * divider line and right-hand and left-hand text, and those two texts. Each field has only a
 * getter and setter, with no checks. A flag set to true while its text is still null is stored as
 * is, and any field never set keeps its default (null, 0 or false).
 */
package com.ralnerel.doudeduo.bean;

public class MinFunctionBean {
    private String txtName;

    //图标
    private int functionImage;
    //是否显示分割线
    private boolean showLineFlag;
    //是否显示右侧文字
    private boolean rightFunctionTxtFlag;
    //是否显示左侧文字
    private boolean leftTxtFlag;
    //右侧文字
    private String rightFunctionTxt;
    //左侧文字
    private String leftTxt;

    public String getTxtName() {
        return txtName;
    }

    public void setTxtName(String txtName) {
        this.txtName = txtName;
    }

    /**
     * The icon is held as an int, not an image object, and reads 0 until setFunctionImage is
     * called.
     */
    public int getFunctionImage() {
        return functionImage;
    }

    public void setFunctionImage(int functionImage) {
        this.functionImage = functionImage;
    }

    public boolean isShowLineFlag() {
        return showLineFlag;
    }

    public void setShowLineFlag(boolean showLineFlag) {
        this.showLineFlag = showLineFlag;
    }

    public boolean isRightFunctionTxtFlag() {
        return rightFunctionTxtFlag;
    }

    public void setRightFunctionTxtFlag(boolean rightFunctionTxtFlag) {
        this.rightFunctionTxtFlag = rightFunctionTxtFlag;
    }

    public boolean isLeftTxtFlag() {
        return leftTxtFlag;
    }

    public void setLeftTxtFlag(boolean leftTxtFlag) {
        this.leftTxtFlag = leftTxtFlag;
    }

    public String getRightFunctionTxt() {
        return rightFunctionTxt;
    }

    public void setRightFunctionTxt(String rightFunctionTxt) {
        this.rightFunctionTxt = rightFunctionTxt;
    }

    public String getLeftTxt() {
        return leftTxt;
    }

    public void setLeftTxt(String leftTxt) {
        this.leftTxt = leftTxt;
    }
}
