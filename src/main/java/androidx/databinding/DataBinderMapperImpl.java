package androidx.databinding;

/**
 * Created by DataBindingUtil on first use. It answers with the mapper of the app module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brimetra.DataBinderMapperImpl());
  }
}
