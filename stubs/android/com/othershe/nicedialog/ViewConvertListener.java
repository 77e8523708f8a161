// Stand-in for NiceDialog (com.othershe.nicedialog.ViewConvertListener), written for this app:
// the app's hook for filling in a dialog's views.
package com.othershe.nicedialog;

public abstract class ViewConvertListener {

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
