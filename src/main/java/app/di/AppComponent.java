package app.di;

import android.content.Context;

import androidx.room.Room;

import app.asset.db.AssetDao;
import app.asset.migration.Migration1To2;
import app.asset.migration.Migration1To3;
import app.asset.migration.Migration1To4;
import app.asset.migration.Migration1To5;
import app.asset.migration.Migration2To3;
import app.asset.migration.Migration2To4;
import app.asset.migration.Migration2To5;
import app.asset.migration.Migration3To4;
import app.asset.migration.Migration3To5;
import app.asset.migration.Migration4To5;
import app.di.module.ContextHolder;
import app.support.AppInteractor;
import app.support.AppInteractorImpl;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.internal.DoubleCheck;
import io.selvimex.inpreview.InpreviewApplication;
import io.selvimex.inpreview.database.DataBase;
import javax.inject.Provider;

/**
 * The application's singleton component, written by hand in the form Dagger generates it: one
 * scoped provider per singleton, the static provide methods that the view-model component calls,
 * and the entry points that Hilt's component managers look up.
 */
public final class AppComponent implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public final ContextHolder applicationContextModule;
    public final Provider<DataBase> dataBase;
    public final Provider<AppInteractor> appInteractor;

    public AppComponent(ContextHolder applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.dataBase = DoubleCheck.provider(() -> Room.databaseBuilder(context(), DataBase.class, "inpreview_database")
                .addMigrations(Migration1To2.Companion.getMIGRATION_1_2(), Migration1To3.Companion.getMIGRATION_1_3(),
                        Migration1To4.Companion.getMIGRATION_1_4(), Migration1To5.Companion.getMIGRATION_1_5(),
                        Migration2To3.Companion.getMIGRATION_2_3(), Migration2To4.Companion.getMIGRATION_2_4(),
                        Migration2To5.Companion.getMIGRATION_2_5(), Migration3To4.Companion.getMIGRATION_3_4(),
                        Migration3To5.Companion.getMIGRATION_3_5(),
                        Migration4To5.Companion.getMIGRATION_4_5())
                .build());
        this.appInteractor = DoubleCheck.provider(() -> new AppInteractorImpl(dataBase));
    }

    public Context context() {
        return applicationContextModule.context;
    }

    public static AssetDao provideAssetDao(AppComponent component) {
        return component.dataBase.get().getDao();
    }

    public void injectInpreviewApplication(InpreviewApplication application) {
        application.interactor = appInteractor.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return () -> new ActivityRetainedComponent(this);
    }
}
