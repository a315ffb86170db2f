/*
 * Turns one Android CellInfo into a JSON-ready value for the cell info message. cellArray tries
 * the cell's radio kinds in turn, copies the registration flag, identity fields and signal
 * strength into the matching cell array class, and has that kind's adapter factory write it. A
 * cell of no listed kind, or one whose kind is checked only on newer Android versions, keeps only
 * its registration flag.
 */
package co.brimevio.plus.datalytics.messages.upstream

import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.CellIdentityNr
import co.brimevio.plus.datalytics.handlers.json.CellArrayCdmaJsonAdapterFactory
import co.brimevio.plus.datalytics.handlers.json.CellArrayGsmJsonAdapterFactory
import co.brimevio.plus.datalytics.handlers.json.CellArrayLteJsonAdapterFactory
import co.brimevio.plus.datalytics.handlers.json.CellArrayNrJsonAdapterFactory
import co.brimevio.plus.datalytics.handlers.json.CellArrayTdscdmaJsonAdapterFactory
import co.brimevio.plus.datalytics.handlers.json.CellArrayUnknownJsonAdapterFactory
import co.brimevio.plus.datalytics.handlers.json.CellArrayWcdmaJsonAdapterFactory
import co.brimevio.plus.utils.FieldsJsonAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi

/*
 * One cell the device sees, by its radio's kind, as the cell info message lists it: whether the
 * device is registered with it, its identity and its signal strength (dBm).
 */

class CellArrayCDMA(val registered: Boolean, @Json(name = "network_id") val networkId: Int,
                    @Json(name = "system_id") val systemId: Int, @Json(name = "basestation_id") val basestationId: Int,
                    val dbm: Int)

/**
 * mcc and mnc are nullable text, as the GSM identity's mccString and mncString give them.
 */
class CellArrayGSM(val registered: Boolean, val cid: Int, val lac: Int, val mcc: String?, val mnc: String?, val dbm: Int)

class CellArrayLTE(val registered: Boolean, val ci: Int, val pci: Int, val tac: Int, val mcc: String?, val mnc: String?,
                   val dbm: Int)

/**
 * nci is a Long because CellIdentityNr.getNci returns a long.
 */
class CellArrayNr(val registered: Boolean, val nci: Long, val pci: Int, val tac: Int, val mcc: String?, val mnc: String?,
                  val dbm: Int)

class CellArrayTdscdma(val registered: Boolean, val cid: Int, val lac: Int, val mcc: String?, val mnc: String?, val dbm: Int)

class CellArrayWCDMA(val registered: Boolean, val cid: Int, val lac: Int, val psc: Int, val mcc: String?, val mnc: String?,
                     val dbm: Int)

/**
 * Carries only the registration flag, for cells of kinds not handled below.
 */
class CellArrayUnknown(val registered: Boolean)

/**
 * Each adapter writes its class's fields through FieldsJsonAdapter.
 */
class CellArrayCDMAJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<CellArrayCDMA>(moshi, CellArrayCDMA::class.java)
class CellArrayGSMJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<CellArrayGSM>(moshi, CellArrayGSM::class.java)
class CellArrayLTEJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<CellArrayLTE>(moshi, CellArrayLTE::class.java)
class CellArrayNrJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<CellArrayNr>(moshi, CellArrayNr::class.java)
class CellArrayTdscdmaJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<CellArrayTdscdma>(moshi, CellArrayTdscdma::class.java)
class CellArrayUnknownJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<CellArrayUnknown>(moshi, CellArrayUnknown::class.java)
class CellArrayWCDMAJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<CellArrayWCDMA>(moshi, CellArrayWCDMA::class.java)

/** [cell] as its cell array's adapter writes it (a JSON object as a map). */
fun cellArray(cell: CellInfo, moshi: Moshi): Any? = when {
    // Branches are tried in order and the first whose check passes builds the value.
    cell is CellInfoCdma -> with(cell.cellIdentity) {
        CellArrayCdmaJsonAdapterFactory(moshi).toJsonValue(CellArrayCDMA(cell.isRegistered, networkId, systemId,
                basestationId, cell.cellSignalStrength.dbm))
    }
    cell is CellInfoGsm -> with(cell.cellIdentity) {
        CellArrayGsmJsonAdapterFactory(moshi).toJsonValue(CellArrayGSM(cell.isRegistered, cid, lac, mccString, mncString,
                cell.cellSignalStrength.dbm))
    }
    cell is CellInfoLte -> with(cell.cellIdentity) {
        CellArrayLteJsonAdapterFactory(moshi).toJsonValue(CellArrayLTE(cell.isRegistered, ci, pci, tac, mccString, mncString,
                cell.cellSignalStrength.dbm))
    }
    cell is CellInfoWcdma -> with(cell.cellIdentity) {
        CellArrayWcdmaJsonAdapterFactory(moshi).toJsonValue(CellArrayWCDMA(cell.isRegistered, cid, lac, psc, mccString,
                mncString, cell.cellSignalStrength.dbm))
    }
    // getCellIdentity of CellInfoNr is typed as the base CellIdentity, hence the cast. The SDK_INT
    // check comes first so the NR and TD-SCDMA classes, added in API 29, are checked only where
    // they exist; on older versions such cells fall to the unknown branch.
    Build.VERSION.SDK_INT >= 29 && cell is CellInfoNr -> with(cell.cellIdentity as CellIdentityNr) {
        CellArrayNrJsonAdapterFactory(moshi).toJsonValue(CellArrayNr(cell.isRegistered, nci, pci, tac, mccString, mncString,
                cell.cellSignalStrength.dbm))
    }
    // Same guard as the NR branch, for TD-SCDMA cells.
    Build.VERSION.SDK_INT >= 29 && cell is CellInfoTdscdma -> with(cell.cellIdentity) {
        CellArrayTdscdmaJsonAdapterFactory(moshi).toJsonValue(CellArrayTdscdma(cell.isRegistered, cid, lac, mccString,
                mncString, cell.cellSignalStrength.dbm))
    }
    else -> CellArrayUnknownJsonAdapterFactory(moshi).toJsonValue(CellArrayUnknown(cell.isRegistered))
}
