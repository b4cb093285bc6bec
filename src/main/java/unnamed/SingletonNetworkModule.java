package unnamed;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Hilt module of the generated component graph; its bindings are written out in DaggerPokerRecorderApplication_HiltComponents_SingletonC. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class SingletonNetworkModule {
}
