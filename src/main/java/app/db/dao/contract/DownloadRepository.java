/*
 * Ties the range repository contract to download entities, adding nothing else.
 */
package app.db.dao.contract;

import app.data.local.entity.DownloadEntity;
import app.db.dao.contract.base.RangeRepository;

public interface DownloadRepository extends RangeRepository<DownloadEntity> {
}
