// Stand-in for the interface that Android's data-binding compiler generates for each app; no artifact
// ships it. The app binds no component, so it stays empty.
package androidx.databinding;

public interface DataBindingComponent {
}
