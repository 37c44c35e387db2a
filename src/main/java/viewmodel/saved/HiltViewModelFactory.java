/*
 * Chooses how to create a view model from its class name. Names in viewModelKeys are built by
 * HiltSavedStateFactory from a map of providers in the view-model component, and every other class
 * goes to the delegate factory. The saved-state base class supplies a SavedStateHandle, which is
 * stored on the shared component builder before the map is read.
 */
package viewmodel.saved;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import di.component.ViewModelComponentBuilderImpl;
import app.di.ViewModelMapFactory;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import javax.inject.Provider;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {

  public interface ViewModelMapProvider {
    Map<String, Provider<ViewModel>> viewModelMap();
  }

  public final Set<String> viewModelKeys;
  public final ViewModelProvider.Factory delegate;
  public final HiltSavedStateFactory savedStateFactory;

  public HiltViewModelFactory(
        SavedStateRegistryOwner owner,
        Bundle defaultArgs,
        Set<String> viewModelKeys,
        ViewModelProvider.Factory delegate,
        ViewModelComponentBuilder factoryComponent) {
      this.viewModelKeys = viewModelKeys;
      this.delegate = delegate;
      this.savedStateFactory = new HiltSavedStateFactory(owner, defaultArgs, factoryComponent);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final <T extends ViewModel> T create(Class<T> modelClass) {
    // For example, if viewModelKeys holds "a.B", create(a.B.class) takes the saved-state path
    // while create(a.C.class) goes to delegate.
    return viewModelKeys.contains(modelClass.getName())
        ? (T) savedStateFactory.create(modelClass)
        : delegate.create(modelClass);
  }

  public static final class HiltSavedStateFactory extends AbstractSavedStateViewModelFactory {
    public final ViewModelComponentBuilder component;

    public HiltSavedStateFactory(
        SavedStateRegistryOwner owner,
        Bundle defaultArgs,
        ViewModelComponentBuilder component) {
      super(owner, defaultArgs);
      this.component = component;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T extends ViewModel> T create(
        String key, Class<T> modelClass, SavedStateHandle handle) {
      // The component builder must be a ViewModelComponentBuilderImpl, or this cast throws
      // ClassCastException.
      ViewModelComponentBuilderImpl factoryComponent =
          (ViewModelComponentBuilderImpl) component;
      // A null handle throws here. The handle is written onto the shared builder so that the map
      // factory built below, and the view models it provides, receive it.
      factoryComponent.savedStateHandle = Objects.requireNonNull(handle);

      ViewModelMapFactory factory = new ViewModelMapFactory(
          factoryComponent.appComponent,
          factoryComponent.activityRetainedComponent,
          factoryComponent.savedStateHandle
      );

      ViewModelMapProvider entryPoint =
          EntryPoints.get(factory, ViewModelMapProvider.class);
      Map<String, Provider<ViewModel>> map = entryPoint.viewModelMap();
      Provider<ViewModel> creator = map.get(modelClass.getName());
      // A class listed in viewModelKeys but missing from the provider map is a wiring error, and
      // it is reported with the class name.
      if (creator == null) {
        throw new IllegalStateException("Expected the @HiltViewModel-annotated class '"
            + modelClass.getName()
            + "' to be available in the multi-binding of @HiltViewModelMap but none was"
            + " found.");
      }
      return (T) creator.get();
    }
  }
}
