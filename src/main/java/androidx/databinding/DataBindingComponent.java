package androidx.databinding;

/**
 * What the data-binding compiler generates for the app (no library ships it): the program has no
 * instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
