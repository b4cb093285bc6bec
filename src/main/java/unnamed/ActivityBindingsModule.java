package unnamed;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/** Hilt module of the generated component graph; its bindings are written out in DaggerPokerRecorderApplication_HiltComponents_SingletonC. */
@Module
@InstallIn(ActivityComponent.class)
public abstract class ActivityBindingsModule {
}
