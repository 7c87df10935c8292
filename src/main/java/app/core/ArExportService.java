/*
 * Keeps the AR export module from ServiceCenter2, looked up once at class initialization.
 */
package app.core;

import com.duowan.kiwi.ar.export.IArExport4BaseLivingRoomModule;

public class ArExportService {
    public static final IArExport4BaseLivingRoomModule arService = ServiceCenter2.getService(IArExport4BaseLivingRoomModule.class);
}
