package com.evvanor.modules.datareport;

import com.evvanor.common.service.AdapterModule;

/**
 * Data reports: the report SDK adapters that config.ini names.
 */
public class DataReportModule extends AdapterModule {
}
