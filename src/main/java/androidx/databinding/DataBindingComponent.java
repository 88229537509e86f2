package androidx.databinding;

/** Made per app by the data-binding compiler; empty, as the app's binding adapters are all static. */
public interface DataBindingComponent {}
