/*
 * Looks up the address row's four text views in the source by resource id and stores them in the
 * holder's fields. It returns an unbinder that later nulls those same fields. findRequiredView
 * fails when an id is absent, so the row layout must contain all four views.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsliveAddressAdapter$ItemViewHolder$$ViewBinder<T extends OsliveAddressAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target. tvAddressInfor = finder.castView(finder.findRequiredView(source, R.id.tvAddressInfor, "field 'tvAddressInfor'"), R.id.tvAddressInfor, "field 'tvAddressInfor'");
    target. tvEditAddress = finder.castView(finder.findRequiredView(source, R.id.tvEditAddress, "field 'tvEditAddress'"), R.id.tvEditAddress, "field 'tvEditAddress'");
    target. name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target. phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OsliveAddressAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference releases the holder and makes any later unbind call fail at the
      // check above.
      target = null;
    }

    protected void unbind(T target) {
      target.tvAddressInfor = null;
      target.tvEditAddress = null;
      target.name = null;
      target.phone = null;
    }
  }
}
