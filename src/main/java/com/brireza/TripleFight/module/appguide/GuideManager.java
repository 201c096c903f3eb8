/*
 * A module whose init registers one ChatGuideStep in a map keyed by its class, then calls show on
 * each step in that map.
 */
package com.brireza.TripleFight.module.appguide;

import com.brireza.TripleFight.modules.BaseModule;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class GuideManager extends BaseModule {
	private Map guides = new HashMap();
	private void showGuides() {
		Set<Map.Entry<Class,GuideStep>> set=guides.entrySet();
		for (Map.Entry<Class,GuideStep> entry : set) {
			entry.getValue().show();
		}
	}
	@Override
	public void init() {
		ChatGuideStep step=new ChatGuideStep();
		// Keying by class means a second step of the same class would replace the first.
		guides.put(step.getClass(),step);
		showGuides();
	}
}
