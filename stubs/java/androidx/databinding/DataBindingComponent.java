// Stand-in for the DataBindingComponent interface that the databinding compiler generates: it
// would give the instances of non-static binding adapters; the app has none, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
