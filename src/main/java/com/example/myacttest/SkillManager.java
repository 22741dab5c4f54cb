/*
 * Keeps at most one running skill in sb. createSkill builds a new skill object for an index from 0
 * to 29, but only while sb is empty. upDate drives that skill once per call and clears sb as soon
 * as the skill sets isOver, which is what lets the next createSkill take effect.
 */
package com.example.myacttest;

public class SkillManager {
	SkillBase sb;
	public void createSkill(int num)
	{
		// A request that arrives while a skill is still active is dropped rather than queued; an
		// index outside 0 to 29 matches no case and leaves sb null.
		if(sb==null)
		{
		switch(num)
		{
		case 0:
		sb=new Skill_xuanfeng();
			break;
		case 1:
		sb=new Skill_xueshizi();
			break;
		case 2:
		sb=new Skill_anheibodong();	
			break;
		case 3:
			sb=new Skill_pojun();	
			break;
		case 4:
			sb=new SKILL_BINGSHUANG();	
			break;
		case 5:
			sb=new Skill_mofajianshi();	
			break;
		case 6:
			 sb=new Skill_nuqibaofa();	
			break;
		case 7:
			sb=  new Skill_liebo();	
			break;
		case 8:
			sb= new Skill_xuetuci();	
			break;
		case 9:
			sb= new Skill_jianwu();	
			break;
		case 10:
			sb= new Skill_Baofengxue();	
			break;
		case 11:
			sb= new Skill_MIE();	
			break;
		case 12:
			sb= new Skill_mofazhiguang();	
			break;
		case 13:
			sb= new Skill_shehunzhishou();	
			break;
		case 14:
			sb= new Skill_huoqiu();	
			break;
		case 15:
			sb= new Skill_ziyanxuanfeng();	
			break;
		case 16:
			sb= new Skill_bingshuangliren();	
			break;
		case 17:
			sb= new Skill_fengshen();	
			break;
		case 18:
			sb= new Skill_anbaoshijie();	
			break;
		case 19:
			sb= new Skill_zhenmie();	
			break;
		case 20:
			sb= new Skill_zhaohuan1();	
			break;
		case 21:
			sb= new Skill_anyingbaodan();	
			break;
		case 22:
			sb= new Skill_fengleidian();	
			break;
		case 23:
			sb= new Skill_zhaohuan2();	
			break;
		case 24:
			sb= new Skill_xieguang();	
			break;
		case 25:
			sb= new Skill_anyingliexi();	
			break;
		case 26:
			sb= new Skill_Anying();	
			break;
		case 27:
			sb= new Skill_zhaohuan3();	
			break;
		case 28:
			sb= new Skill_heianpenfa();	
			break;
		case 29:
			sb= new Skill_zhaohuan4();	
			break;
		}
		} 
	}
	public void upDate()
	{
		if(sb!=null)
		{
			sb.upDate();
			// isOver is read right after the skill's own upDate, so the tick that finishes a skill
			// is still run in full.
			if(sb.isOver)
			{
				
			sb=null;
			System.gc();
			}
		}
	}
}
