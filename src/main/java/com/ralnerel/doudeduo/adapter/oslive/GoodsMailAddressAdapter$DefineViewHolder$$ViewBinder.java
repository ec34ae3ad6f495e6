/*
 * Attaches each view field of a DefineViewHolder by finding its id in the source with the Finder
 * and casting it to the field's type, then hands back an unbinder that clears the same fields.
 * bind must run before the holder reads any of these fields. The returned InnerUnbinder keeps the
 * target, and its unbind succeeds once only, which leaves all eleven fields null again.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsMailAddressAdapter$DefineViewHolder$$ViewBinder<T extends GoodsMailAddressAdapter.DefineViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it holds the same target whose fields are
    // filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field, so the error raised when the id is not in the source says
    // which binding failed.
    view = finder.findRequiredView(source, R.id.magic_indicator1, "field 'magicIndicator'");
    // castView converts the found View to the field's declared type, for example MagicIndicator
    // here.
    target.magicIndicator = finder.castView(view, R.id.magic_indicator1, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.flAddress, "field 'flAddress'");
    target.flAddress = finder.castView(view, R.id.flAddress, "field 'flAddress'");
    view = finder.findRequiredView(source, R.id.noAddressData, "field 'noAddressData'");
    target.noAddressData = finder.castView(view, R.id.noAddressData, "field 'noAddressData'");
    view = finder.findRequiredView(source, R.id.llAddressInfor, "field 'llAddressInfor'");
    target.llAddressInfor = finder.castView(view, R.id.llAddressInfor, "field 'llAddressInfor'");
    view = finder.findRequiredView(source, R.id.llSelfExtracting, "field 'llSelfExtracting'");
    target.llSelfExtracting = finder.castView(view, R.id.llSelfExtracting, "field 'llSelfExtracting'");
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.tvSelfAddressInfor, "field 'tvSelfAddressInfor'");
    target.tvSelfAddressInfor = finder.castView(view, R.id.tvSelfAddressInfor, "field 'tvSelfAddressInfor'");
    view = finder.findRequiredView(source, R.id.tvSelefPhone, "field 'tvSelefPhone'");
    target.tvSelefPhone = finder.castView(view, R.id.tvSelefPhone, "field 'tvSelefPhone'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own InnerUnbinder subtype, for example to clear
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodsMailAddressAdapter.DefineViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call ends here with an exception
      // rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eleven fields that bind assigns, so the holder no longer keeps those
     * views after unbinding.
     */
    protected void unbind(T target) {
      target.magicIndicator = null;
      target.flAddress = null;
      target.noAddressData = null;
      target.llAddressInfor = null;
      target.llSelfExtracting = null;
      target.ivIcon = null;
      target.name = null;
      target.phone = null;
      target.address = null;
      target.tvSelfAddressInfor = null;
      target.tvSelefPhone = null;
    }
  }
}
