/*
 * Binds the change-password views by id onto a ModPassFragment and routes the commit button's
 * clicks through a ModPassCommitClickListener; unbind() undoes both. Each findRequired call throws
 * if the id is missing from the layout or the view has a different type.
 */
package com.bravano.dcloudauction.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import butterknife.internal.Utils;

import app.ui.login.ModPassCommitClickListener;

public class ModPassFragment_ViewBinding implements Unbinder {

    public ModPassFragment target;

    public View btnCommitView;

    public ModPassFragment_ViewBinding(ModPassFragment target, View source) {
        this.target = target;

        target.st = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'st'", SimpleToolbar.class);
        target.etOld = Utils.findRequiredViewAsType(source, R.id.et_mod_pass_old, "field 'etOld'", EditText.class);
        target.etNew = Utils.findRequiredViewAsType(source, R.id.et_mod_pass_new, "field 'etNew'", EditText.class);
        target.etNew2 = Utils.findRequiredViewAsType(source, R.id.et_mod_pass_new_2, "field 'etNew2'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_mod_pass, "field 'btnCommit' and method 'onCommitClick'");
        target.btnCommit = view;
        // Kept on the binding as well as on the fragment because unbind() nulls the fragment field
        // first and still needs the view to remove its click listener.
        btnCommitView = view;
        view.setOnClickListener(new ModPassCommitClickListener(this, target));
    }

    @Override
    public void unbind() {
        ModPassFragment target = this.target;
        // A second unbind() throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.st = null;
        target.etOld = null;
        target.etNew = null;
        target.etNew2 = null;
        target.btnCommit = null;

        btnCommitView.setOnClickListener(null);
        btnCommitView = null;

    }
}
