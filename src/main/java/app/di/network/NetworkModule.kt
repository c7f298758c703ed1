package app.di.network

import dagger.Module

@Module(includes = [DatabaseModule::class])
class NetworkModule
