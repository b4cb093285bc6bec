/*
 * Hilt module in the singleton component that wires up the remote logging pipeline. Two
 * ClientLogSpec values, one for analytics and one for client logs, each feed their own
 * DefaultSlsTransport, and @Named qualifiers keep the two chains apart. The client-log transport
 * is wrapped as a ClientLogTransport and handed to SlsTree together with the AttributeCollector
 * and LogEventRouter. UserAttributeManager then receives that same SlsTree and AttributeCollector,
 * plus the ObservabilityContextStore. Every binding is @Singleton, so all consumers share one
 * instance of each object.
 */
package com.velvitix.pokerrecorder.di;

import android.content.Context;

import com.velvitix.pokerrecorder.service.STSTokenService;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Named;
import javax.inject.Singleton;

import unnamed.SlsAnalyticsReporter;
import unnamed.SlsEventReporter;
import unnamed.LogEventReporter;
import unnamed.ClientLogSpec;
import kotlin.Pair;
import unnamed.DefaultSlsTransport;
import unnamed.SlsTransport;
import unnamed.AttributeCollector;
import unnamed.LoggerManager;
import unnamed.LogEventRouter;
import unnamed.SignalCounter;
import unnamed.ClientLogTransport;
import unnamed.LogProducerFactory;
import unnamed.ObservabilityContextStore;
import unnamed.IntervalTracker;
import kotlin.collections.MapsKt;
import unnamed.SlsTree;
import unnamed.UserAttributeManager;

@dagger.Module
@InstallIn(SingletonComponent.class)
public final class LoggerModule {
  public static final int $stable = 0;
  
  /**
   * The per-binding factories call the provide methods through this single instance, and the
   * private constructor keeps it the only one.
   */
  public static final LoggerModule INSTANCE = new LoggerModule();
  
  private static final String ALIYUN_ENDPOINT = "cn-hangzhou.log.aliyuncs.com";
  
  private static final String ALIYUN_PROJECT = "YOUR_ALIYUN_PROJECT";
  
  private static final String ANALYTICS_LOGSTORE = "app-event-raw";
  
  private static final String ANALYTICS_TOPIC = "app_event_raw";
  
  private static final String CLIENT_LOG_LOGSTORE = "client-log";
  
  private static final String CLIENT_LOG_TOPIC = "client_log";
  
  private LoggerModule() {
    super();
  }
  
  @Provides
  @Singleton
  public final SlsAnalyticsReporter provideSlsAnalyticsReporter(SlsEventReporter impl) {
    return impl;
  }
  
  @Provides
  @Singleton
  @Named("clientLogSlsTransport")
  public final SlsTransport provideClientLogSlsTransport(STSTokenService stsTokenService,
  LogProducerFactory clientFactory, @Named("clientLogSpec")
  ClientLogSpec spec) {
    return new DefaultSlsTransport(spec, stsTokenService, clientFactory, "ClientLogSlsTransport");
  }
  
  @Provides
  @Singleton
  public final ClientLogTransport provideClientLogTransport(@Named("clientLogSlsTransport")
  SlsTransport transport) {
    return new LogEventReporter(transport);
  }
  
  @Provides
  @Singleton
  @Named("analyticsSpec")
  public final ClientLogSpec provideAnalyticsSpec() {
    return new ClientLogSpec(ANALYTICS_LOGSTORE, ANALYTICS_TOPIC,
        MapsKt.mapOf(new Pair("source", "android_analytics"), new Pair("platform", "android"),
        new Pair("app_version", "1.3.8"), new Pair("build_type", "release")), "sls_app_event_cache.dat");
  }
  
  @Provides
  @Singleton
  @Named("analyticsSlsTransport")
  public final SlsTransport provideAnalyticsSlsTransport(STSTokenService stsTokenService,
  LogProducerFactory clientFactory, @Named("analyticsSpec")
  ClientLogSpec spec) {
    return new DefaultSlsTransport(spec, stsTokenService, clientFactory, "AnalyticsSlsTransport");
  }
  
  @Provides
  @Singleton
  @Named("clientLogSpec")
  public final ClientLogSpec provideClientLogSpec() {
    return new ClientLogSpec(CLIENT_LOG_LOGSTORE, CLIENT_LOG_TOPIC,
        MapsKt.mapOf(new Pair("source", "android_client"), new Pair("tree_type", "timber_interceptor"),
        new Pair("app_version", "1.3.8"), new Pair("build_type", "release")), "sls_timber_log_cache.dat");
  }
  
  @Provides
  @Singleton
  public final SignalCounter provideClientLogSummaryAggregator() {
    return new SignalCounter(new IntervalTracker());
  }
  
  @Provides
  @Singleton
  public final SlsTree provideSLSTree(AttributeCollector contextStore, LogEventRouter router,
  ClientLogTransport clientLogTransport) {
    return new SlsTree(contextStore, router, clientLogTransport);
  }
  
  @Provides
  @Singleton
  public final UserAttributeManager provideUserAttributeManager(@ApplicationContext
  Context context, AttributeCollector clientLogContextStore,
  ObservabilityContextStore observabilityContextStore, SlsTree slsTree) {
    return new UserAttributeManager(context, clientLogContextStore, observabilityContextStore, slsTree);
  }
  
  @Provides
  @Singleton
  public final LoggerManager provideLoggerManager(SlsTree slsTree) {
    return new LoggerManager();
  }
}
