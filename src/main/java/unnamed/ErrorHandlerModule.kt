package unnamed

import dagger.Module
import dagger.Provides

@Module
class ErrorHandlerModule {
    /**
     * Both providers return the same interface type with no qualifier.
     */
    @Provides
    fun provideBenomadErrorHandlerAdapter(): ErrorHandlerAdapter = BenomadErrorHandler()

    @Provides
    fun provideKamereon2ErrorHandlerAdapter(): ErrorHandlerAdapter = Kamereon2ErrorHandler()
}
