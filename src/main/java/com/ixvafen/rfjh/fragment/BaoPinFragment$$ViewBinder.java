/*
 * Binds the two extra views that BaoPinFragment needs from its layout, on top of the list views
 * the parent binder handles, and clears them again on unbind.
 */
package com.ixvafen.rfjh.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.RecycleViewFragment$$ViewBinder;

public class BaoPinFragment$$ViewBinder<T extends BaoPinFragment> extends RecycleViewFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the shared list fields are set before this binder looks
        // up the fragment's own views.
        super.bind(finder, target, source);
        // findRequiredView fails with an error naming the field if the layout lacks this id, so
        // the layout must contain both views.
        target.recycle_view_type = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view_type, "field 'recycle_view_type'"), R.id.recycle_view_type, "field 'recycle_view_type'");
        target.fl_car = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_car, "field 'fl_car'"), R.id.fl_car, "field 'fl_car'");
    }

    @Override
    public void unbind(T target) {
        // Each field is nulled after the parent unbinds, so the fragment keeps no view references
        // once it is unbound.
        super.unbind(target);
        target.recycle_view_type = null;
        target.fl_car = null;
    }
}
