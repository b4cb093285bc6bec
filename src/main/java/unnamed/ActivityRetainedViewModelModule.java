package unnamed;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/** Hilt module of the generated component graph; its bindings are written out in DaggerPokerRecorderApplication_HiltComponents_SingletonC. */
@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class ActivityRetainedViewModelModule {
}
