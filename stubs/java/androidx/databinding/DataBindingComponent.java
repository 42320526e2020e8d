// Stand-in for the DataBindingComponent interface that the databinding compiler generates for the
// app. The app declares no instance binding adapters, so the generated interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
