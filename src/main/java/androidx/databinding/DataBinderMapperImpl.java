package androidx.databinding;

/**
 * The app-level merged mapper that DataBindingUtil creates by this name; it holds the program's
 * module mappers.
 */
public class DataBinderMapperImpl extends app.binding2.AppDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new io.selvimex.inpreview.DataBinderMapperImpl());
    }
}
