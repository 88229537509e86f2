# dev-time: turn lock.txt into the <dependencies> block of android-deps/pom.xml (every entry flat, transitive excluded)
import re
lines=[l.split(':') for l in open('lock.txt').read().split()]
deps=''.join(f'''    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n''' for g,a,t,v in lines)
p='../android-deps/pom.xml'; s=open(p).read()
s=re.sub(r'  <dependencyManagement>.*?</dependencyManagement>\n','',s,flags=re.S)
s=re.sub(r'  <dependencies>.*?  </dependencies>\n','  <dependencies>\n<!-- GENERATED from tools/lock.txt -->\n'+deps+'  </dependencies>\n',s,flags=re.S)
open(p,'w').write(s)
