// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates
// per app: this app has no instance binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
