package co.brimevio.plus.datalytics

import android.Manifest
import android.telephony.TelephonyManager
import co.brimevio.plus.SdkTest
import co.brimevio.plus.messages.MessageTypes
import gms.Geofencing
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder

class DatalyticsInitializerTest : SdkTest() {

    @Test
    @Config(shadows = [PlayServices.Availability::class, PlayServices.Services::class])
    fun geofenceMessageRegistersTheGeofenceAndEnteringItIsReportedUpstream() {
        val geofencing = Geofencing(app)
        PlayServices.geofencing = geofencing
        push.deliver(MessageTypes.GEOFENCE, """{"id": "clinic", "lat": 35.7, "long": 51.4, "radius": 200}""")
        waitFor { "clinic" in geofencing.geofences }

        geofencing.enter("clinic")

        waitFor { upstream(MessageTypes.GEOFENCE_TRIGGER).isNotEmpty() }
        assertEquals(mapOf("id" to "clinic"), upstream(MessageTypes.GEOFENCE_TRIGGER).single()["data"])
    }

    @Test
    fun scheduleCollectionMessageHasTheCellsSentAsTheirAdaptersWriteThem() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val identity = CellIdentityLteBuilder.newBuilder().setCi(2345).setPci(17).setTac(310).setMcc("432").setMnc("11").build()
        shadowOf(app.getSystemService(TelephonyManager::class.java))
                .setAllCellInfo(listOf(CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(identity).build()))

        push.deliver(MessageTypes.SCHEDULE_COLLECTION, "{}")

        waitFor { upstream(MessageTypes.CELL_INFO).isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val cell = ((upstream(MessageTypes.CELL_INFO).single()["data"] as Map<String, Any?>)["cells"] as List<Map<String, Any?>>).single()
        assertEquals(mapOf("registered" to true, "ci" to 2345.0, "pci" to 17.0, "tac" to 310.0, "mcc" to "432", "mnc" to "11"),
                cell - "dbm")
    }
}
