/*
 * Routes a click on a bucket picker item into category selection: onClick reads the dialog state
 * and the item from the binding that serves as host and, when a dialog state is set, passes both,
 * with the state's animation set, to CategoryTracking.handleSelection.
 */
package app.click;

import android.view.View;

import java.util.Objects;

import bucketbinding.ItemGarveVelBinding;
import bucketbinding.ItemGarveVelBindingImpl;
import garvevel.GarveVelItem;
import app.category.viewmodel.DialogState;
import checks.Checks;
import tracking.CategoryTracking;

/**
 * Click listener for a bucket picker item. The host must be an ItemGarveVelBindingImpl, or the
 * cast in onClick throws ClassCastException.
 */
public final class EntityClickListener implements View.OnClickListener {
    public final ClickHost host;

    public interface ClickHost {
    }

    public EntityClickListener(ClickHost clickHost) {
        this.host = clickHost;
    }

    @Override
    public final void onClick(View view) {
        ItemGarveVelBinding binding = (ItemGarveVelBindingImpl) this.host;
        DialogState categoryStateStore = binding.dialogState;
        GarveVelItem entity = binding.item;
        // Clicks that arrive before the binding has a dialog state are ignored, and the item is
        // checked only inside this branch.
        if (categoryStateStore != null) {
            Objects.requireNonNull(categoryStateStore);
            Checks.checkParameterNotNull(entity, "entity");
            CategoryTracking.handleSelection(categoryStateStore, categoryStateStore.getAnimationSet(), entity, (long) 0, 4, (Object) null);
        }
    }
}
