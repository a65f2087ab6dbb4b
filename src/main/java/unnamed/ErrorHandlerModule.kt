package unnamed

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ErrorHandlerModule {
    /**
     * Both providers return the same interface type, told apart by a qualifier.
     */
    @Provides
    @Named("benomad")
    fun provideBenomadErrorHandlerAdapter(): ErrorHandlerAdapter = BenomadErrorHandler()

    @Provides
    @Named("kamereon2")
    fun provideKamereon2ErrorHandlerAdapter(): ErrorHandlerAdapter = Kamereon2ErrorHandler()
}
