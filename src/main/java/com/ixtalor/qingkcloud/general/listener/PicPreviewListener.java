/*
 * Picture preview callbacks: select by position, change the large image by url, close.
 */
package com.ixtalor.qingkcloud.general.listener;

public interface PicPreviewListener {

    public void setSelectPics(int position, boolean isNewAdd);
    public void changeBigPic(String url);
    public void closePic();
}
