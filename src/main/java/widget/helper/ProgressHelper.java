/*
 * A constraint-layout helper that reads two flip flags from XML and stores a progress value. Each
 * time progress is set, it resolves the views it references. As a ProgressLayout listener it also
 * receives start and end callbacks, and takes no action on them.
 */
package widget.helper;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import support.LayoutInflaterProvider;

public final class ProgressHelper extends ConstraintHelper implements ProgressLayout.ProgressListener {
    public float progress;
    public boolean flipX;
    public boolean flipY;

    public View[] targetViews;

    @Override
    public final void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray styles = this.getContext().obtainStyledAttributes(attrs, LayoutInflaterProvider.HELPER_ATTRS);

            int attrCount = styles.getIndexCount();

            for (int i = 0; i < attrCount; i++) {
                int attr = styles.getIndex(i);

                // Indices are positions within HELPER_ATTRS: index 1 sets flipX and index 0 sets
                // flipY, each keeping its current value as the default. Other indices are ignored.
                if (attr == 1) {
                    this.flipX = styles.getBoolean(attr, this.flipX);
                } else if (attr == 0) {
                    this.flipY = styles.getBoolean(attr, this.flipY);
                }
            }

            // Recycling hands the TypedArray back after all indices are read, so it must not be
            // used afterwards.
            styles.recycle();
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;

        // With referenced ids, each id is looked up in the parent, which must be a
        // ConstraintLayout. The mViews array is reused when its length already equals mCount and
        // reallocated otherwise; for example, 3 ids with a 2-slot array give a new 3-slot array.
        if (super.mCount > 0) {
            ConstraintLayout parent = (ConstraintLayout) this.getParent();

            if (super.mViews == null || super.mViews.length != super.mCount) {
                super.mViews = new View[super.mCount];
            }

            for (int i = 0; i < super.mCount; ++i) {
                int id = super.mIds[i];
                super.mViews[i] = parent.getViewById(id);
            }

            this.targetViews = super.mViews;

            for (int i = 0; i < super.mCount; ++i) {
                View target = this.targetViews[i];
            }
        } else {
            ViewGroup parent = (ViewGroup) this.getParent();
            int numberOfChildren = parent.getChildCount();

            for (int i = 0; i < numberOfChildren; ++i) {
                View child = parent.getChildAt(i);

                if(child instanceof ProgressHelper) {
                    ProgressHelper custom = (ProgressHelper) child;
                }
            }

        }

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onEnd() {

    }

    protected ProgressHelper() {
        super(null);
    }

}
