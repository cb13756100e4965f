/*
 * Ties the range repository contract to highlight entities, adding nothing else.
 */
package app.db.dao.contract;

import app.data.local.entity.HighlightEntity;
import app.db.dao.contract.base.RangeRepository;

public interface HighlightRepository extends RangeRepository<HighlightEntity> {
}
