// Stand-in for the DataBinderMapperImpl that the databinding compiler generates: DataBindingUtil
// loads it by name. It hands the app's layouts to the app's mapper, com.cy.yuetian.DataBinderMapperImpl.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cy.yuetian.DataBinderMapperImpl());
    }
}
