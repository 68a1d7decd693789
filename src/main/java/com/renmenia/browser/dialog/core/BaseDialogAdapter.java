package com.renmenia.browser.dialog.core;

import android.widget.BaseAdapter;

import java.io.Serializable;

/**
 * 弹框列表适配器基类
 * <p>
 * Serializable so that BaseDialogFragment can keep it in its argument Bundle. ListDialog and
 * GridViewDialog mark the tapped row through setSelectedIndex.
 */
public abstract class BaseDialogAdapter extends BaseAdapter implements Serializable {

    public abstract void setSelectedIndex(int index);
}
