// Stand-in for the DataBinderMapperImpl that the databinding compiler generates: DataBindingUtil
// loads it by name. It maps no layout; the app's binding classes inflate and bind themselves.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
    }
}
