/*
 * Builds the view-model factory for a fragment. The fragment's Hilt component, reached through its
 * Supplier, yields a ViewModelFactoryHolder via FactoryEntryPoint. The holder then wraps a
 * delegate factory in a HiltViewModelFactory, and when no delegate is given it uses a
 * SavedStateViewModelFactory over the application.
 */
package viewmodel.saved;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Set;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import util.Supplier;

public final class SavedStateViewModels {
  public static ViewModelProvider.Factory fragmentViewModelFactory(
      Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    // The fragment must implement Supplier and return a component that implements
    // FactoryEntryPoint, or a ClassCastException is thrown.
    ViewModelFactoryHolder entryPointHolder =
        EntryPoints.get(((Supplier<?>) fragment).get(), FactoryEntryPoint.class).factoryHolder();

    // The fragment's arguments become the default arguments for every SavedStateHandle created
    // through this factory.
    return entryPointHolder.createFactory(fragment, fragment.getArguments(), delegateFactory);
  }

  public static final class ViewModelFactoryHolder {

    public final ViewModelComponentBuilder factoryComponent;
    public final Application application;
    public final Set<String> viewModelKeys;

    public ViewModelFactoryHolder(
        Application application,
        Set<String> viewModelKeys,
        ViewModelComponentBuilder factoryComponent) {
      this.application = application;
      this.viewModelKeys = viewModelKeys;
      this.factoryComponent = factoryComponent;
    }

    public final ViewModelProvider.Factory createFactory(
        SavedStateRegistryOwner owner,
        Bundle defaultArgs,
        ViewModelProvider.Factory delegateFactory) {
      // A caller can pass null here to get the standard saved-state factory bound to this owner
      // and its arguments.
      if (delegateFactory == null) {
        delegateFactory = new SavedStateViewModelFactory(application, owner, defaultArgs);
      }
      return new HiltViewModelFactory(
          owner, defaultArgs, viewModelKeys, delegateFactory, factoryComponent);
    }
  }

  public interface FactoryEntryPoint {
    ViewModelFactoryHolder factoryHolder();
  }

  public interface FactoryProvider {
    ViewModelFactoryHolder entryPointHolder();
  }
}
