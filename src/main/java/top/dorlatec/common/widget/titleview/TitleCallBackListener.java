/*
 * Gives every title-bar callback an empty default, so a subclass overrides only what it needs;
 * TitleView here calls just five of these methods.
 */
package top.dorlatec.common.widget.titleview;

import android.view.View;

public abstract class TitleCallBackListener {
    public void onImageViewLeftClick(View v) {
    }

    public void onImageViewRightClick(View v) {
    }

    public void onTextCenterClick(View v) {
    }

    public void onTextLeftClick(View v) {
    }

    public void onTextRightClick(View v) {
    }

    public void onImageViewCenterClick(View v) {
    }

    public void onClick(int id, View v, Object data) {

    }

}
