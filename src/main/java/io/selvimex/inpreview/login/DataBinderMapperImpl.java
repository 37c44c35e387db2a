/*
 * Resolves data-binding requests for nine login layouts: layoutIdLookup turns an R.layout id into
 * a positive local value, and getDataBinder then reads the root view's tag to choose which binding
 * class to construct. getLayoutId runs the other way, from a tag string to its R.layout id, and
 * convertBrIdToString names the single binding id it knows. Layouts missing from the table fall
 * through to null or 0, so other mappers can answer for them; collectDependencies supplies the
 * library's base-adapters mapper.
 */
package io.selvimex.inpreview.login;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the login module's layouts (login choice, sign-in page and its fallback, the API, private
 * account and Instagram error dialogs, the account picker and its rows) to their bindings; other layout ids give null.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Keys are R.layout ids and values run 1 to 9 in insertion order; the 9 is only the starting
   * capacity. Any positive value means the layout belongs to this mapper.
   */
  public static final android.util.SparseIntArray layoutIdLookup = new android.util.SparseIntArray(
      9);

  static {
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.fragment_auth_type, 1);
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.fragment_instagram_login, 2);
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.fragment_instagram_login_error, 3);
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.dialog_api_error, 4);
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.dialog_private_account, 5);
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.dialog_instagram_error, 6);
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.dialog_account_picker, 7);
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.item_account_picker, 8);
    layoutIdLookup.put(io.selvimex.inpreview.R.layout.item_add_account_picker, 9);
  }


  /**
   * Returns the other mappers the data-binding runtime also consults, here just the library's
   * base-adapters mapper, in a new list on each call.
   */
  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so other layouts skip the tag check.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Inside this branch the tag alone picks the class, since the local value is never compared. A
    // view whose layout id is fragment_auth_type but whose tag is layout/dialog_api_error_0
    // therefore gets a DialogApiErrorBinding.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a binding, so it throws
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/fragment_auth_type_0".equals(tag)) {
        return new app.accountpicker.databinding.FragmentAuthTypeBindingImpl(component, view);
      }
      if ("layout/fragment_instagram_login_0".equals(tag)) {
        return new app.databinding2.WebViewBindingImpl(component, view);
      }
      if ("layout/fragment_instagram_login_error_0".equals(tag)) {
        return new app.databinding2.ErrorDialogBindingImpl(component, view);
      }
      if ("layout/dialog_api_error_0".equals(tag)) {
        return new databinding.DialogApiErrorBinding(component, view);
      }
      if ("layout/dialog_private_account_0".equals(tag)) {
        return new io.selvimex.inpreview.databinding.DialogPrivateAccountBinding(component, view);
      }
      if ("layout/dialog_instagram_error_0".equals(tag)) {
        return new errorbinding.ClickActions(component, view);
      }
      if ("layout/dialog_account_picker_0".equals(tag)) {
        return new io.selvimex.inpreview.databinding.DialogAccountPickerBinding(component, view);
      }
      if ("layout/item_account_picker_0".equals(tag)) {
        return new app.listbinding.DialogItemBinding(component, view);
      }
      if ("layout/item_add_account_picker_0".equals(tag)) {
        return new app.listbinding.HandlerItemBinding(component, view);
      }
      // Reached by a tagged view of a known layout whose tag equals none of the nine strings, for
      // example layout/fragment_auth_type_1.
      throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup. Every path through this method returns null;
    // for a known layout, a missing tag on views[0] throws first.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Switching on a null String throws NullPointerException, so null is answered with 0 before
    // the switch.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_auth_type_0": return io.selvimex.inpreview.R.layout.fragment_auth_type;
      case "layout/fragment_instagram_login_0": return io.selvimex.inpreview.R.layout.fragment_instagram_login;
      case "layout/fragment_instagram_login_error_0": return io.selvimex.inpreview.R.layout.fragment_instagram_login_error;
      case "layout/dialog_api_error_0": return io.selvimex.inpreview.R.layout.dialog_api_error;
      case "layout/dialog_private_account_0": return io.selvimex.inpreview.R.layout.dialog_private_account;
      case "layout/dialog_instagram_error_0": return io.selvimex.inpreview.R.layout.dialog_instagram_error;
      case "layout/dialog_account_picker_0": return io.selvimex.inpreview.R.layout.dialog_account_picker;
      case "layout/item_account_picker_0": return io.selvimex.inpreview.R.layout.item_account_picker;
      case "layout/item_add_account_picker_0": return io.selvimex.inpreview.R.layout.item_add_account_picker;
      // 0 is never a valid resource id, so it marks a tag this mapper does not own.
      default: return 0;
    }
  }

  /**
   * Any id other than BR._all yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The program's bindings declare only BR._all.
    return localId == io.selvimex.inpreview.BR._all ? "_all" : null;
  }
}
