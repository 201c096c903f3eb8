/*
 * Hands out increasing ids from a single lazily created instance. The high-water mark is kept
 * under "since_growthid" in the data module, so ids from earlier runs are not handed out again.
 */
package com.brireza.TripleFight.module.growth;

import com.brireza.TripleFight.modules.ModuleRegistry;

public class GrowthIdGenerator {
	private static GrowthIdGenerator instance = null;
	private long currentId = 0;
	private long maxId = 0;
	
	public static GrowthIdGenerator getInstance() {
		if (instance == null) {
			instance = new GrowthIdGenerator();
		}
		return instance;
	}
	
	// Ids are reserved in blocks of 100 in the stored counter so they stay unique across restarts.
	public long nextId() {
		// Example: with 500 stored, the first call returns 600 and stores 600. maxId stays 500, so
		// the second call gives 601, reads 600 back and stores 700. With nothing stored, the first
		// call returns 1.
		if (currentId == 0) {
			maxId = ModuleRegistry.getDataModule().getLong2("since_growthid", -1L);
			if (maxId == -1L) {
				currentId = 1L;
			} else {
				currentId = maxId + 100L;
			}
			ModuleRegistry.getDataModule().putLong2("since_growthid", currentId);
		} else {
			currentId++;
			if (currentId > maxId) {
				maxId = ModuleRegistry.getDataModule().getLong2("since_growthid", -1L);
				maxId+=100L;
				ModuleRegistry.getDataModule().putLong2("since_growthid", maxId);
			}
		}
		return currentId;
	}
}
